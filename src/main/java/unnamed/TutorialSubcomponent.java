package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface TutorialSubcomponent extends Component {

    public interface TutorialSubcomponentBuilder extends Component.Builder {}
}
