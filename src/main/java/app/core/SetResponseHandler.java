/*
 * Builds and sends a reply to a control action. sendResponse sets status 200, adds the action's
 * response element to the envelope node, and then sets the content from the root node. Both
 * constructors set an empty EXT header.
 */
package app.core;

import com.hpplay.cybergarage.upnp.ArgumentList;

public class SetResponseHandler extends HttpResponse2 {

    public SetResponseHandler(HttpRequest httpReq) {
        super(httpReq);
        setHeader("EXT", "");
    }

    public SetResponseHandler() {
        setHeader("EXT", "");
    }

    public final ConfigNode buildResponse(ActionRequest actionReq) {
        String action = actionReq.getActionName();
        // For an action named Play the element is "u:PlayResponse". xmlns:u is set only when the
        // request has a service.
        ConfigNode response = new ConfigNode("u:" + action + "Response");
        UpnpService service = actionReq.getService();
        if (service != null) {
            response.setAttribute("xmlns:u", service.getServiceType());
        }
        ArgumentList argList = actionReq.getArgumentList();
        int cnt = argList.size();
        for (int n = 0; n < cnt; n++) {
            ActionArgument arg = argList.getArgument(n);
            // Only output arguments go into the reply, each as a child node whose value is the
            // argument's extra text.
            if (!arg.isOutDirection()) {
                continue;
            }
            ConfigNode argument = new ConfigNode();
            argument.setName(arg.getName());
            argument.setValue(arg.getExtraText());
            response.addNode(argument);
        }
        return response;
    }

    public void sendResponse(ActionRequest actionReq) {
        setStatusCode(200);
        ConfigNode envelopeNode = getEnvelopeNode();
        ConfigNode ctrlRes = buildResponse(actionReq);
        envelopeNode.addNode(ctrlRes);
        setContent(getRootNode());
    }
}
