package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface SearchSubcomponent extends Component {

    public interface SearchSubcomponentBuilder extends Component.Builder {}
}
