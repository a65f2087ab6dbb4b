package unnamed;

/**
 * Component type with an empty builder marker.
 */
public interface AdvicesComponent extends Component {

    interface Builder extends Component.Builder {

    }
}
