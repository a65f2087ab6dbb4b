package unnamed;

/** The frame input. */
public final class FrameInput implements Request {

  /** The frame data */
  public final FrameData frame;

  /**
   * Inits the input frame.
   */
  public FrameInput(FrameData frame) {
    // Stored without a null check.
    this.frame = frame;
  }
}
