package events;

/**
 * An event of the planner's tour: a tooltip that was shown or tapped. Listeners registered on a
 * tooltip get it when the user taps it, and hand it on to MainActivity's tour steps.
 */
public class AppEvent {

    public interface EventListener2 {
        void onSelection(AppEvent event);
    }
}
