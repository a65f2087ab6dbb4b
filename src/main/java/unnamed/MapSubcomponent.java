package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface MapSubcomponent extends Component {

    public interface MapSubcomponentBuilder extends Component.Builder {}
}
