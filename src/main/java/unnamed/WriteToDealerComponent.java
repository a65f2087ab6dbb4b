package unnamed;

/**
 * Component for the write-to-dealer screen, paired with its own builder type.
 */
public interface WriteToDealerComponent extends hfh {
    interface WriteToDealerComponentBuilder extends hfh.a {}
}
