/*
 * Walks a DOM Document of volume and issue metadata and builds a VolumeContentBean, returned as a
 * MainBean. Starting from the root's Publisher children, it reads publisher name and URL, journal
 * identity fields from Journal/JournalInfo, and the volume list from meta:Info/meta:Volumes. Each
 * meta:Volume becomes a VolumeBean whose meta:Issue children become IssueBeans, filled from
 * attributes and from the CoverDate and meta:Title children. Only direct children are inspected at
 * each level, and element names are matched exactly, prefix and case included. Elements with other
 * names are skipped without error.
 */
package springer.journal.parsers;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import springer.journal.beans.IssueBean;
import springer.journal.beans.MainBean;
import springer.journal.beans.VolumeBean;
import springer.journal.beans.VolumeContentBean;

public class VolumeIssueParser {
    
    /**
     * Set once by the constructor; parse reads it and needs it to be non-null.
     */
    private Document mDocument = null;
    
    public VolumeIssueParser(Document document){
        mDocument = document;
    }
    
    /**
     * Each call builds a new bean from the whole document, so calling it twice gives two separate
     * results. When a field's element occurs more than once, for example two PublisherName
     * elements, the later setter call overwrites the earlier one.
     */
    public MainBean parse() {
        VolumeContentBean volumeContent = new VolumeContentBean();
        Element root = mDocument.getDocumentElement();
        NodeList rootChildren = root.getChildNodes();
        int rootCount = rootChildren.getLength();
        for (int o=0; o<rootCount;o++){
            Node publisherNode = rootChildren.item(o);
            // getNodeName returns the qualified name, so the prefixed names such as "meta:Info"
            // must appear with exactly that prefix in the document; text and whitespace nodes have
            // names like "#text" and never match.
            if(publisherNode.getNodeName().equals("Publisher")){
                NodeList nodeList = publisherNode.getChildNodes();
                int r_length = nodeList.getLength();
                for (int i = 0; i < r_length; i++) {
                    Node node = nodeList.item(i);
                    if (node.getNodeName().equals("PublisherInfo")) {
                        NodeList nodeList1 = node.getChildNodes();
                        int i_length = nodeList1.getLength();
                        for (int jm = 0; jm < i_length; jm++) {
                            Node node1 = nodeList1.item(jm);
                            if(node1.getNodeName().equals("PublisherName")){
                                volumeContent.setmPublisherName(node1.getTextContent());
                            } else if(node1.getNodeName().equals("PublisherURL")){
                                volumeContent.setmPublisherUrl(node1.getTextContent());
                            }
                        }
                    } else if (node.getNodeName().equals("meta:Info")) {
                        // Volumes are read only from meta:Volumes placed directly inside
                        // meta:Info; several such blocks all append to the same volume list.
                        NodeList nodeList2 = node.getChildNodes();
                        int j_length = nodeList2.getLength();
                        for (int j = 0; j < j_length; j++) {
                            Node node2 = nodeList2.item(j);
                            if (node2.getNodeName().equals("meta:Volumes")) {
                                parseVolume(volumeContent, node2);
                            }
                        }
                    } else if(node.getNodeName().equals("Journal")){
                        NodeList journalNodeList = node.getChildNodes();
                        int journalCount = journalNodeList.getLength();
                        for (int j=0; j<journalCount; j++) {
                            Node node2 = journalNodeList.item(j);
                            if(node2.getNodeName().equals("JournalInfo")){
                                // Several JournalInfo elements each overwrite the same journal
                                // fields, leaving the values from the last one.
                                parseJournalInfo(volumeContent,node2);
                            }
                        }
                    }
                }
            }
        }
        return volumeContent;
    }
    
    /**
     * Copies the full text content of each recognised child, which includes the text of any nested
     * elements, into the matching journal field.
     */
    private void parseJournalInfo(VolumeContentBean pVolumeContent,
            Node pJournalInfoNode) {
        NodeList journalInfoNodes = pJournalInfoNode.getChildNodes();
        int i_length = journalInfoNodes.getLength();
        for (int i = 0; i < i_length; i++) {
            Node node = journalInfoNodes.item(i);
            String nodeName = node.getNodeName();
            // The continue statements skip the remaining name checks once a child has matched,
            // since a node has only one name.
            if (nodeName.equals("JournalID")) {
                pVolumeContent.setmJournalId(node.getTextContent());
                continue;
            }
            if (nodeName.equals("Editor-in-Chief")) {
                pVolumeContent.setmEditorChief(node.getTextContent());
                continue;
            }
            if (nodeName.equals("JournalPrintISSN")) {
                pVolumeContent.setmPrintIssn(node.getTextContent());
                continue;
            }
            if (nodeName.equals("JournalElectronicISSN")) {
                pVolumeContent.setmElectronicIssn(node.getTextContent());
                continue;
            }
            if (nodeName.equals("JournalTitle")) {
                pVolumeContent.setmJournalTitle(node.getTextContent());
                continue;
            }
            if (nodeName.equals("JournalSubTitle")) {
                pVolumeContent.setmJournalSubTitle(node.getTextContent());
                continue;
            }
            if (nodeName.equals("JournalAbbreviatedTitle")) {
                pVolumeContent.setmJournalAbbTitle(node.getTextContent());
                continue;
            }
            
        }
    }
    
    /**
     * Adds one VolumeBean per meta:Volume child, in document order; other children of the volumes
     * node are ignored.
     */
    private void parseVolume(VolumeContentBean volumeContentBean, Node pNode) {
        NodeList nodeL = pNode.getChildNodes();
        int vl_length = nodeL.getLength();
        for (int va = 0; va < vl_length; va++) {
            Node node1 = nodeL.item(va);
            if (node1.getNodeName().equals("meta:Volume")) {
                VolumeBean volumeBean = new VolumeBean();
                NamedNodeMap attrsMap = node1.getAttributes();
                int jl_length;
                // For an attribute node getTextContent returns its value, so startId="3" stores
                // "3"; attributes that are absent leave the matching field unset.
                for (int j = 0; j < attrsMap.getLength(); j++) {
                    Node node3 = attrsMap.item(j);
                    if(node3.getNodeName().equals("startId")){
                        volumeBean.setStartId(node3.getTextContent());
                    } 
                    if(node3.getNodeName().equals("endId")){
                        volumeBean.setEndId(node3.getTextContent());
                    } 
                    if(node3.getNodeName().equals("year")){
                        volumeBean.setYear(node3.getTextContent());
                    }
                }
                NodeList nodeList2 = node1.getChildNodes();
                jl_length = nodeList2.getLength();
                for (int j = 0; j < jl_length; j++) {
                    Node node2 = nodeList2.item(j);
                    if(node2.getNodeName().equals("meta:Issue")){
                        parseIssue(volumeBean,node2);
                    }
                }
                
                // The volume is added only after all its issues are attached, so the content bean
                // never holds a volume with issues still to come.
                volumeContentBean.addVolumeBeanToList(volumeBean);
            }
        }
    }
    
    /**
     * Builds one IssueBean from the issue's attributes and its CoverDate and meta:Title children,
     * and appends it to the given volume.
     */
    private void parseIssue(VolumeBean volumeBean, Node pNode) {
        IssueBean issueBean = new IssueBean();
        NamedNodeMap attrsMap = pNode.getAttributes();
        int attrCount = attrsMap.getLength();
        for (int a=0; a< attrCount; a++) {
            Node node = attrsMap.item(a);
            if(node.getNodeName().equals("startId")){
                issueBean.setStartId(node.getTextContent());
            } 
            if(node.getNodeName().equals("endId")){
                issueBean.setEndId(node.getTextContent());
            } 
            if(node.getNodeName().equals("startPage")){
                issueBean.setStartPage(node.getTextContent());
            } 
            if(node.getNodeName().equals("endPage")){
                issueBean.setEndPage(node.getTextContent());
            }
        }
        NodeList nodeList = pNode.getChildNodes();
        int childCount = nodeList.getLength();
        for (int i=0; i<childCount; i++) {
            Node node = nodeList.item(i);
            // Year and Month are read only from direct children of CoverDate; if either repeats,
            // the last one wins.
            if(node.getNodeName().equals("CoverDate")){
                NodeList nodeList2 = node.getChildNodes();
                for (int j = 0; j < nodeList2.getLength(); j++) {
                    Node node2 = nodeList2.item(j);
                    if(node2.getNodeName().equals("Year")){
                        issueBean.setYear(node2.getTextContent());
                    } 
                    if(node2.getNodeName().equals("Month")){
                        issueBean.setMonth(node2.getTextContent());
                    }
                }
            } 
            if(node.getNodeName().equals("meta:Title")){
                NodeList nodeList2 = node.getChildNodes();
                int j_length = nodeList2.getLength();
                for (int j = 0; j < j_length; j++) {
                    Node node2 = nodeList2.item(j);
                    if(node2.getNodeName().equals("IssueTitle")){
                        issueBean.setTitle(node2.getTextContent());
                    }
                }
            }
        }
        // Issues are appended in the order their meta:Issue elements appear within the volume.
        volumeBean.addToIssueList(issueBean);
    }
}
