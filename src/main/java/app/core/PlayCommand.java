package app.core;

/**
 * "Play" request; the no-argument constructor adds default InstanceID and Speed arguments.
 */
public class PlayCommand extends AvTransportService {


    /**
     * The default arguments are instance "0" and speed "1".
     */
    public PlayCommand() {
        super("Play");
        addInArgument("InstanceID", "0");
        addInArgument("Speed", "1");
    }

    /**
     * This constructor adds no arguments.
     */
    public PlayCommand(String instanceId, String speed) {
        super("Play");
    }

}
