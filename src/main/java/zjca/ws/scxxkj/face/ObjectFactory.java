package zjca.ws.scxxkj.face;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry for the wrapper elements. The local names in these QNames must match the
 * RequestWrapper and ResponseWrapper names in IFace.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Element names are case-sensitive and must equal the IFace operation names exactly.
     */
    private final static QName _Request_QNAME = new QName("http://server.scxxkj.ws.zjca/", "request");
    private final static QName _RequestResponse_QNAME = new QName("http://server.scxxkj.ws.zjca/", "requestResponse");
    private final static QName _Test_QNAME = new QName("http://server.scxxkj.ws.zjca/", "test");
    private final static QName _TestResponse_QNAME = new QName("http://server.scxxkj.ws.zjca/", "testResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: zjca.ws.scxxkj.face
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Request }
     * 
     */
    public Request createRequest() {
        return new Request();
    }

    /**
     * Create an instance of {@link RequestResponse }
     * 
     */
    public RequestResponse createRequestResponse() {
        return new RequestResponse();
    }

    /**
     * Create an instance of {@link Test }
     * 
     */
    public Test createTest() {
        return new Test();
    }

    /**
     * Create an instance of {@link TestResponse }
     * 
     */
    public TestResponse createTestResponse() {
        return new TestResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Request }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.scxxkj.ws.zjca/", name = "request")
    public JAXBElement<Request> createRequest(Request value) {
        // A null scope declares this as a global element rather than one local to another type.
        return new JAXBElement<Request>(_Request_QNAME, Request.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.scxxkj.ws.zjca/", name = "requestResponse")
    public JAXBElement<RequestResponse> createRequestResponse(RequestResponse value) {
        return new JAXBElement<RequestResponse>(_RequestResponse_QNAME, RequestResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Test }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.scxxkj.ws.zjca/", name = "test")
    public JAXBElement<Test> createTest(Test value) {
        return new JAXBElement<Test>(_Test_QNAME, Test.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.scxxkj.ws.zjca/", name = "testResponse")
    public JAXBElement<TestResponse> createTestResponse(TestResponse value) {
        return new JAXBElement<TestResponse>(_TestResponse_QNAME, TestResponse.class, null, value);
    }

}
