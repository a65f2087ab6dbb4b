package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface GarageSubcomponent extends Component {

    public interface GarageSubcomponentBuilder extends Component.Builder {}
}
