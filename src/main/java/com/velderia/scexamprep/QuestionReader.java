/*
 * Loads the question bank from the questions.xml asset into Question objects with their Answer
 * lists, using a DOM parser. Each question element supplies img and text attributes, and the
 * answer elements under its first answers element supply the choices in document order. Any
 * failure anywhere yields an empty list instead of an exception.
 */
package com.velderia.scexamprep;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuestionReader {
	public static List<Question> readQuestions(AssetManager assetManager)
    {
        List<Question> retVal = new ArrayList<Question>();

        try {
        	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(assetManager.open("questions.xml"));
            doc.getDocumentElement().normalize();
            // Finds question elements at any depth, in document order.
            NodeList nodeLst = doc.getElementsByTagName("question");
            
            for (int i = 0; i < nodeLst.getLength(); i++)
            {
                Node questionNode = nodeLst.item(i);
                if (questionNode.getNodeType()== Node.ELEMENT_NODE)
                {
                	NamedNodeMap attrs = questionNode.getAttributes();
                	int nameItems = attrs.getLength();
                	Question q = new Question();
                	for(int j = 0; j < nameItems; j++)
                	{
                		Attr attr = (Attr)attrs.item(j);
                		
                		// Other attributes are skipped; a missing img or text leaves that field
                		// null.
                		if(attr.getNodeName().equals("img"))
                			q.Image = attr.getNodeValue();
                		if(attr.getNodeName().equals("text"))
                			q.Text = attr.getNodeValue();
                	} 
                	Element qElement = (Element)questionNode;
                	NodeList answerNodeList = qElement.getElementsByTagName("answers");
                	// A question without an answers element makes this null, so the next line
                	// throws and the whole read returns an empty list.
                	Element ansListElement = (Element)answerNodeList.item(0);
                	NodeList ansList = ansListElement.getElementsByTagName("answer");
                	List<Answer> answerObjs = new ArrayList<Answer>();
                	for(int k = 0; k < ansList.getLength(); k++)
                	{
                		Answer answer = new Answer();
                    	Node ansNode = ansList.item(k);
                    	NamedNodeMap ansAtts = ansNode.getAttributes();
                		for(int l=0;l<ansAtts.getLength();l++)
                		{
                			Node ansAttNode = ansAtts.item(l);
                        	// Only the text true, in any letter case, gives true; without the
                        	// attribute the flag stays null.
                        	if(ansAttNode.getNodeName().equals("correctAnswer"))
                        		answer.setIsCorrectAnswer(Boolean.parseBoolean(ansAttNode.getNodeValue()));
                		}
                		// Takes the answer's first child node, normally its text, trimmed; an
                		// empty answer element has no child and aborts the whole read.
                		answer.setText(ansNode.getChildNodes().item(0).getNodeValue().trim());
                		answerObjs.add(answer);
                	}
                	q.setAnswers(answerObjs);
                	retVal.add(q);
                }
            }
        }
        catch (Exception e)
        {
        	retVal = new ArrayList<Question>();
        }
        
        return retVal;
    }

	
}
