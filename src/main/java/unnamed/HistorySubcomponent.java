package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface HistorySubcomponent extends Component {

    public interface HistorySubcomponentBuilder extends Component.Builder {}
}
