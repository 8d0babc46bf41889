package javax.wsdl;

/**
 * Stand-in for the platform's WSDL qualified name: a namespace URI and a local part, as
 * OrderClient passes them to WebServiceLookup.
 */
public class QName {

    private final String namespaceURI;
    private final String localPart;

    public QName(String namespaceURI, String localPart) {
        this.namespaceURI = namespaceURI;
        this.localPart = localPart;
    }
}
