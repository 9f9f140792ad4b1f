/*
 * Base type for the value generators: each subtype turns its own settings into a list of values
 * through enumerate, sometimes using the run time in GlobalSpecMetadata. Jackson reads the
 * generatorType property to pick the subtype. Because that property is EXISTING_PROPERTY and
 * visible, the same value is also bound to the generatorType field instead of being written as a
 * separate type id. Each shown subclass passes its own constant to the constructor, which keeps
 * the field and the JSON name paired.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

/**
 * {"generatorType":"LIST","elements":[1,2,3,4]}
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        visible = true,
        property = "generatorType"
)
@JsonSubTypes({

        // These names must match the GeneratorType constants each subtype passes to super, or a
        // written object would not read back as the same class.
        @JsonSubTypes.Type(value = ListValueGenerator.class, name = "LIST"),
        @JsonSubTypes.Type(value = IntervalValueGenerator.class, name = "INTERVAL"),
        @JsonSubTypes.Type(value = RelativeDateGenerator.class, name = "RELATIVE_DATE_LIST"),
        @JsonSubTypes.Type(value = RelativeStartEndTimeGenerator.class, name = "RELATIVE_START_END_LIST"),
        @JsonSubTypes.Type(value = GlobalRelativeTimeIntervalGenerator.class,
                           name = "GLOBAL_RELATIVE_START_END_LIST"),
        @JsonSubTypes.Type(value = RelativeFlowTimeInterval.class, name = "RELATIVE_FLOW_TIME_INTERVAL"),
        @JsonSubTypes.Type(value = RelativeDateGeneratorWithTime.class, name = "RELATIVE_DATE_LIST_WITH_TIME")
})
public abstract class FieldValueGenerator<E> {

    public enum GeneratorType {
        LIST, INTERVAL, RELATIVE_DATE_LIST, RELATIVE_DATE_LIST_WITH_TIME, RELATIVE_START_END_LIST,
        GLOBAL_RELATIVE_START_END_LIST, RELATIVE_FLOW_TIME_INTERVAL;
    }

    @JsonProperty("generatorType")
    GeneratorType generatorType;

    public FieldValueGenerator (GeneratorType generatorType) {
        this.generatorType = generatorType;
    }

    // Some implementations ignore the metadata; the two run-time-relative ones require it and its
    // run time to be non-null.
    public abstract List<E> enumerate(final GlobalSpecMetadata globalSpecMetadata);

    public GeneratorType getGeneratorType() {
        return this.generatorType;
    }
}
