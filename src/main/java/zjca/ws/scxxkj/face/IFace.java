/*
 * Service endpoint interface for the certificate web service with two operations: request carries
 * an operation name and an encoded payload and returns an encoded reply, and test echoes text for
 * connectivity checks. Parameters travel as arg0 to arg4 in declaration order, so reordering them
 * changes the wire format the server expects.
 */
package zjca.ws.scxxkj.face;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Registering ObjectFactory through XmlSeeAlso lets JAXB bind the wrapper element types of both
 * operations.
 */
@WebService(targetNamespace = "http://server.scxxkj.ws.zjca/", name = "IFace")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface IFace {


    /**
     * 
     * @param version
     * @param appKey
     * @param operationName
     * @param payload
     * @param raUserID
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "request", targetNamespace = "http://server.scxxkj.ws.zjca/", className = "zjca.ws.scxxkj.face.Request")
    @ResponseWrapper(localName = "requestResponse", targetNamespace = "http://server.scxxkj.ws.zjca/", className = "zjca.ws.scxxkj.face.RequestResponse")
    public String request(
        @WebParam(name = "arg0", targetNamespace = "")
        int version,
        @WebParam(name = "arg1", targetNamespace = "")
        String appKey,
        @WebParam(name = "arg2", targetNamespace = "")
        String operationName,
        @WebParam(name = "arg3", targetNamespace = "")
        String payload,
        @WebParam(name = "arg4", targetNamespace = "")
        String raUserID);

    /**
     * 
     * @param text
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "test", targetNamespace = "http://server.scxxkj.ws.zjca/", className = "zjca.ws.scxxkj.face.Test")
    @ResponseWrapper(localName = "testResponse", targetNamespace = "http://server.scxxkj.ws.zjca/", className = "zjca.ws.scxxkj.face.TestResponse")
    public String test(
        @WebParam(name = "arg0", targetNamespace = "")
        String text);

}
