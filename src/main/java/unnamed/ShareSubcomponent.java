package unnamed;

public interface ShareSubcomponent extends Component {

    public interface ShareSubcomponentBuilder extends Component.Builder {}
}
