package unnamed;

public interface FeedbackSubcomponent extends Component {

    public interface FeedbackSubcomponentBuilder extends Component.Builder {}
}
