package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface OffersSubcomponent extends Component {

    public interface OffersSubcomponentBuilder extends Component.Builder {}
}
