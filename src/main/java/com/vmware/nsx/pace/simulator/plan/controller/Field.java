/*
 * Holds one field's settings inside a flow descriptor: the editor and selector types that apply,
 * the field name, a converter type, and the value generator that produces candidate values.
 * Jackson writes it with null properties left out. The Lombok builder on the full constructor lets
 * code build an instance, and the empty constructor lets a JSON mapper create one.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.vmware.nsx.pace.simulator.plan.common.FieldEditorType;
import com.vmware.nsx.pace.simulator.plan.common.SelectorType;
import com.vmware.nsx.pace.simulator.plan.valueconverter.ValueConverterType;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Field {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private FieldEditorType editorType;
    private String          fieldName;
    private ValueConverterType   converterType;
    /**
     * Declared with the raw generator type, so the element type of the values it enumerates is not
     * fixed here; the concrete subtype comes from the generatorType property in the JSON.
     */
    private FieldValueGenerator  value;
    private SelectorType    selectorType;

    /**
     * Lombok generates Field.builder() from this constructor, so the builder's setter names follow
     * these parameter names.
     */
    @lombok.Builder

    public Field(final FieldEditorType editorType,
                 final String fieldName,
                 final ValueConverterType converterType,
                 final FieldValueGenerator value,
                 final SelectorType selectorType) {
        this.editorType = editorType;
        this.fieldName = fieldName;
        this.converterType = converterType;
        this.value = value;
        this.selectorType = selectorType;
    }

    public Field() {
    }

    public FieldEditorType getEditorType() {
        return this.editorType;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public ValueConverterType getConverterType() {
        return this.converterType;
    }

    public FieldValueGenerator getValue() {
        return this.value;
    }

    public SelectorType getSelectorType() {
        return this.selectorType;
    }
}
