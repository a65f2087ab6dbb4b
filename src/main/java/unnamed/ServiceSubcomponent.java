package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface ServiceSubcomponent extends Component {

    public interface ServiceSubcomponentBuilder extends Component.Builder {}
}
