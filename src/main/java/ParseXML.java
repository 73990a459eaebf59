/*
 * Reads an XML file and turns each element with a given tag name into a Properties object that
 * maps the names of its direct child elements to their text. getData parses the file with external
 * entities switched off and walks every match in document order. It returns one Properties per
 * match, or null if anything throws.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseXML {
    public ParseXML() {

    }

    public Properties[] getData(String filePath, String rootElementName){
        try{
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // do not resolve external entities from the parsed file
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setExpandEntityReferences(false);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(new File(filePath));
            NodeList nList = doc.getElementsByTagName(rootElementName);
            // Slots line up with document order; a file with no matching tag yields an empty
            // array, not null.
            Properties[] dataProperties = new Properties[nList.getLength()];
            for(int count = 0; count < nList.getLength(); count++){
                Node nRoot = nList.item(count);
                dataProperties[count] = new Properties();
                if(nRoot.getNodeType() == Node.ELEMENT_NODE){
                    // populate the list of children of this node to a array
                    ArrayList<String> children = new ArrayList<String>();
                    ArrayList<Element> childElements = new ArrayList<Element>();
                    Element eRoot = (Element)nRoot;
                    NodeList cElements = eRoot.getChildNodes();
                    // Only element children are kept, so whitespace text and comments are skipped,
                    // and the two lists stay index-aligned for the loop below.
                    for(int childCount = 0; childCount < cElements.getLength();childCount++){
                        Node currNode = cElements.item(childCount);
                        if(currNode.getNodeType() == Node.ELEMENT_NODE){
                            children.add(currNode.getNodeName());
                            childElements.add((Element)currNode);
                        }
                    }

                    for(int c = 0; c < children.size();c++){
                        String currentTag = children.get(c);
                        Element currentElement = childElements.get(c);
                        // An empty element such as <a/> has no child nodes and gets no key.
                        // getTextContent joins the text of all descendants, and a repeated child
                        // name keeps only its last value.
                        if(currentElement.hasChildNodes()){
                            String currentValue = currentElement.getTextContent();
                            dataProperties[count].setProperty(currentTag,currentValue);
                        }
                    }

                }
            }
            return dataProperties;
        }
        catch(Exception e){
            // The error is only printed, so callers must check for null.
            System.out.println(e);
            System.out.println("returning null");
            return null;
        }
    }
}
