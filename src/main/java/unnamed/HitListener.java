package unnamed;

/** Callback interface for the outcome of sending a hit. */
public interface HitListener {
  /**
   * Reports each hit's outcome: sent, failed or queued.
   */
  void onHitSent(Hit hit);

  void onHitFailed(Hit hit);

  void onHitQueued(Hit hit);
}
