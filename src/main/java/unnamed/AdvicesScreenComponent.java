package unnamed;

/**
 * Component type with an empty builder marker.
 */
public interface AdvicesScreenComponent extends Component {

    interface Builder extends Component.Builder {

    }
}
