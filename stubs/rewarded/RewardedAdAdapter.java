package rewarded;

/** Stands in for the Pangle mediation adapter's rewarded ad (an ad SDK not rebuilt): its mediation callback. */
public class RewardedAdAdapter {
    public Callback callback;

    /** The mediation callback the rewarded ad's events go to. */
    public interface Callback {
        void onOpened();

        void reportImpression();

        void onClosed();

        void onRewarded();

        void reportClick();
    }
}
