package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface ChecklistSubcomponent extends Component {

    public interface ChecklistSubcomponentBuilder extends Component.Builder {}
}
