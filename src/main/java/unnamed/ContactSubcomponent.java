package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface ContactSubcomponent extends Component {

    public interface ContactSubcomponentBuilder extends Component.Builder {}
}
