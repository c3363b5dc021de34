package app.mediation;

/** Stand-in for the Mobile Ads SDK's internal mediation adapter holder: where a mediated ad's response info goes, and the ad's binder. */
public final class MediationHolder {
  public Object responseSink;
  public Object remoteAd;
}
