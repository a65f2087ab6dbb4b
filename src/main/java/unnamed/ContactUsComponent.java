package unnamed;

/**
 * Component for the contact-us screen, declared so its builder can be typed specifically.
 */
public interface ContactUsComponent extends hfh {
    interface ContactUsComponentBuilder extends hfh.a {}
}
