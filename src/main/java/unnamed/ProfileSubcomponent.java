package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface ProfileSubcomponent extends Component {

    public interface ProfileSubcomponentBuilder extends Component.Builder {}
}
