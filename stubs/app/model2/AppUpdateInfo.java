package app.model2;

/**
 * Stand-in for the obfuscated library interface that ChainedGetter extends; no caller uses a
 * member of it.
 */
public interface AppUpdateInfo {}
