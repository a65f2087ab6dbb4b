package unnamed;

/**
 * Marker subcomponent; its builder adds nothing to Component.Builder.
 */
public interface SettingsSubcomponent extends Component {

    public interface SettingsSubcomponentBuilder extends Component.Builder {}
}
