package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface DealerSubcomponent extends Component {

    public interface DealerSubcomponentBuilder extends Component.Builder {}
}
