package com.bribefen.taggedintpropertyeditor;

import java.beans.PropertyEditorSupport;

/**
 * A JavaBeans property editor for an int property that takes one of a few
 * named values. The names are offered as the editor's tags.
 */
public class TaggedIntPropertyEditor extends PropertyEditorSupport {

    /**
     * A named int value and the Java code that stands for it.
     */
    public static class TaggedInt {
        private String name;
        private int value;
        private String javaInitializationString;

        public TaggedInt(String name, int value, String javaInitializationString) {
            this.name = name;
            this.value = value;
            this.javaInitializationString = javaInitializationString;
        }
    }

    private TaggedInt[] tags;

    public TaggedIntPropertyEditor(TaggedInt[] tags) {
        this.tags = tags;
    }

    private TaggedInt getTag() {
        for (TaggedInt tag : tags) {
            if (Integer.valueOf(tag.value).equals(getValue())) {
                return tag;
            }
        }
        return null;
    }

    @Override
    public String[] getTags() {
        String[] names = new String[tags.length];
        for (int i = 0; i < tags.length; i++) {
            names[i] = tags[i].name;
        }
        return names;
    }

    @Override
    public String getAsText() {
        TaggedInt tag = getTag();
        return tag == null ? null : tag.name;
    }

    @Override
    public void setAsText(String text) {
        for (TaggedInt tag : tags) {
            if (tag.name.equals(text)) {
                setValue(tag.value);
                return;
            }
        }
        throw new IllegalArgumentException(text);
    }

    @Override
    public String getJavaInitializationString() {
        TaggedInt tag = getTag();
        return tag == null ? null : tag.javaInitializationString;
    }
}
