/*
 * Answers a UPnP QueryStateVariable SOAP request by putting the variable's current value into the
 * response body.
 */
package app.core;

public class QueryStateVariableAction extends HttpResponse2 {
    public QueryStateVariableAction() {
    }

    public QueryStateVariableAction(SoapResponse parent) {
        super(parent);
    }

    /**
     * Produces u:QueryStateVariableResponse in the UPnP control namespace, with one child "return"
     * holding r.
     */
    public final ConfigNode buildQueryStateVariableResponse(String r) {
        ConfigNode response = new ConfigNode();
        response.setPrefixedName("u", "QueryStateVariableResponse");
        response.setNamespace("u", "urn:schemas-upnp-org:control-1-0");
        ConfigNode node = new ConfigNode();
        node.setName("return");
        node.setValue(r);
        response.addNode(node);
        return response;
    }

    public void handleQueryStateVariable(StateVariable action) {
        String r = action.getValue();
        // The envelope is set as content only after the body node has been added.
        setStatusCode(200);
        getBodyNode().addNode(buildQueryStateVariableResponse(r));
        setContent(getEnvelopeNode());
    }
}
