package app.callback;

/** Stand-in for an AppLovin MAX SDK internal result callback; no AppLovin ad ever loads. */
public interface ResultCallback {}
