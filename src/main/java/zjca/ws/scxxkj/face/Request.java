package zjca.ws.scxxkj.face;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of the request operation's arguments; FIELD access binds the fields directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "request", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class Request {

    protected int arg0;
    protected String arg1;
    protected String arg2;
    protected String arg3;
    protected String arg4;

}
