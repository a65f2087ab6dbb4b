package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface NotificationSubcomponent extends Component {

    public interface NotificationSubcomponentBuilder extends Component.Builder {}
}
