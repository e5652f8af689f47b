/*
 * Supplies JavaBeans introspection metadata for SlopeField2D: a bean descriptor, five read/write
 * properties bound to named getter and setter pairs, no event sets, and four slope accessors
 * taking grid indices. Each public override calls a private static builder that creates a new
 * array on every call. The default property and event indexes are both -1, meaning neither has a
 * default.
 */
package com.bribefen.plotstuff2d;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SlopeField2DBeanInfo extends SimpleBeanInfo {

	// Bean descriptor//GEN-FIRST:BeanDescriptor
	private static BeanDescriptor getBdescriptor() {
		// The null second argument means no customizer class is registered for the bean.
		BeanDescriptor beanDescriptor = new BeanDescriptor(
				com.bribefen.plotstuff2d.SlopeField2D.class, null);

		return beanDescriptor;
	}// GEN-LAST:BeanDescriptor

	// Property identifiers//GEN-FIRST:Properties
	private static final int PROPERTY_numPoints = 0;

	private static final int PROPERTY_numXGridPoints = 1;

	private static final int PROPERTY_numYGridPoints = 2;

	private static final int PROPERTY_plotColor = 3;

	private static final int PROPERTY_plotSize = 4;

	// Property array
	private static PropertyDescriptor[] getPdescriptor() {
		// The length 5 must match the PROPERTY_ constants, because each constant is the slot its
		// descriptor fills; adding a property needs both a new constant and a larger array.
		PropertyDescriptor[] properties = new PropertyDescriptor[5];

		try {
			// PropertyDescriptor finds the named getter and setter by reflection; if one is not
			// found, the exception skips the remaining assignments, so this slot and every later
			// slot stay null.
			properties[PROPERTY_numPoints] = new PropertyDescriptor("numPoints",
					com.bribefen.plotstuff2d.SlopeField2D.class, "getNumPoints",
					"setNumPoints");
			properties[PROPERTY_numXGridPoints] = new PropertyDescriptor(
					"numXGridPoints",
					com.bribefen.plotstuff2d.SlopeField2D.class,
					"getNumXGridPoints", "setNumXGridPoints");
			properties[PROPERTY_numYGridPoints] = new PropertyDescriptor(
					"numYGridPoints",
					com.bribefen.plotstuff2d.SlopeField2D.class,
					"getNumYGridPoints", "setNumYGridPoints");
			properties[PROPERTY_plotColor] = new PropertyDescriptor(
					"plotColor", com.bribefen.plotstuff2d.SlopeField2D.class,
					"getPlotColor", "setPlotColor");
			properties[PROPERTY_plotSize] = new PropertyDescriptor("plotSize",
					com.bribefen.plotstuff2d.SlopeField2D.class,
					"getPlotSize", "setPlotSize");
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}

		return properties;
	}// GEN-LAST:Properties

	// Event set array//GEN-FIRST:Events
	private static EventSetDescriptor[] getEdescriptor() {
		// An empty array, unlike null, tells introspectors that the bean has no event sets, so
		// they do not look for them by reflection.
		EventSetDescriptor[] eventSets = new EventSetDescriptor[0];

		return eventSets;
	}// GEN-LAST:Events

	// Method identifiers//GEN-FIRST:Methods
	private static final int METHOD_getSlopeX0 = 0;

	private static final int METHOD_getSlopeY1 = 1;

	private static final int METHOD_setSlopeX2 = 2;

	private static final int METHOD_setSlopeY3 = 3;

	// Method array
	private static MethodDescriptor[] getMdescriptor() {
		// The four slots are indexed by the METHOD_ constants above.
		MethodDescriptor[] methods = new MethodDescriptor[4];

		try {
			// getMethod matches the exact parameter types, so the getters must take two primitive
			// ints.
			methods[METHOD_getSlopeX0] = new MethodDescriptor(
					com.bribefen.plotstuff2d.SlopeField2D.class.getMethod(
							"getSlopeX", new Class[] { Integer.TYPE,
									Integer.TYPE }));
			methods[METHOD_getSlopeX0].setDisplayName("");
			methods[METHOD_getSlopeY1] = new MethodDescriptor(
					com.bribefen.plotstuff2d.SlopeField2D.class.getMethod(
							"getSlopeY", new Class[] { Integer.TYPE,
									Integer.TYPE }));
			methods[METHOD_getSlopeY1].setDisplayName("");
			// The setters take two int indices and then a primitive double value.
			methods[METHOD_setSlopeX2] = new MethodDescriptor(
					com.bribefen.plotstuff2d.SlopeField2D.class.getMethod(
							"setSlopeX", new Class[] { Integer.TYPE,
									Integer.TYPE, Double.TYPE }));
			methods[METHOD_setSlopeX2].setDisplayName("");
			methods[METHOD_setSlopeY3] = new MethodDescriptor(
					com.bribefen.plotstuff2d.SlopeField2D.class.getMethod(
							"setSlopeY", new Class[] { Integer.TYPE,
									Integer.TYPE, Double.TYPE }));
			methods[METHOD_setSlopeY3].setDisplayName("");
		} catch (Exception e) {
		}

		return methods;
	}// GEN-LAST:Methods

	/**
	 * A value of -1 means no property is the default.
	 */
	private static final int defaultPropertyIndex = -1;// GEN-BEFORE:Idx

	private static final int defaultEventIndex = -1;// GEN-AFTER:Idx

	@Override
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// A fresh array is returned each time, so a caller that edits it does not change what
		// later introspection sees.
		return getPdescriptor();
	}

	@Override
	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}

	@Override
	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor();
	}

	@Override
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	@Override
	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}
}
