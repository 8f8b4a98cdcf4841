/*
 * JAX-WS client service for the certificate web service: it names the service and its single port,
 * falls back to a built-in WSDL location for the constructors given no URL, and returns dynamic
 * IFace proxies from getFaceImplPort. The certificate request path and the connectivity probe
 * construct it from Config's URL, then cast the proxy to BindingProvider to set timeouts.
 */
package zjca.ws.scxxkj.face;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "faceImpl", targetNamespace = "http://server.scxxkj.ws.zjca/", wsdlLocation = "http://203.0.113.10:9002/ws/face?wsdl")
public class FaceImpl
    extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://server.scxxkj.ws.zjca/", "faceImpl");
    public final static QName FaceImplPort = new QName("http://server.scxxkj.ws.zjca/", "FaceImplPort");
    static {
        // If the built-in address cannot be parsed, the failure is only logged and WSDL_LOCATION
        // stays null for the constructors that rely on it.
        URL url = null;
        try {
            url = new URL("http://203.0.113.10:9002/ws/face?wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(FaceImpl.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "http://203.0.113.10:9002/ws/face?wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Service reads and parses the WSDL at this URL during construction, so an unreachable address
     * fails here, before any operation is called.
     */
    public FaceImpl(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public FaceImpl(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FaceImpl() {
        super(WSDL_LOCATION, SERVICE);
    }

    public FaceImpl(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public FaceImpl(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public FaceImpl(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IFace
     */
    @WebEndpoint(name = "FaceImplPort")
    public IFace getFaceImplPort() {
        // The returned proxy also implements BindingProvider, which is what lets callers put
        // timeout properties on its request context.
        return super.getPort(FaceImplPort, IFace.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IFace
     */
    @WebEndpoint(name = "FaceImplPort")
    public IFace getFaceImplPort(WebServiceFeature... features) {
        return super.getPort(FaceImplPort, IFace.class, features);
    }

}
