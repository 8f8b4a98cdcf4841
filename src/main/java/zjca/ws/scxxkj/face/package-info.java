/**
 * Sets the default XML namespace for the JAXB types in this package.
 */
@XmlSchema(namespace = "http://server.scxxkj.ws.zjca/")
package zjca.ws.scxxkj.face;

import javax.xml.bind.annotation.XmlSchema;
