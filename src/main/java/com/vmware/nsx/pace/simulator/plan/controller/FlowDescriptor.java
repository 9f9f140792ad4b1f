/*
 * Groups a requested number of flows with the list of Field settings that describe them. Jackson
 * omits null members on output, and the builder and empty constructor give code and a mapper their
 * own ways to build it.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class FlowDescriptor {

    Integer numberOfFlows;
    List<Field> fields;

    @lombok.Builder

    public FlowDescriptor(final Integer numberOfFlows, final List<Field> fields) {
        this.numberOfFlows = numberOfFlows;
        this.fields = fields;
    }

    public FlowDescriptor() {
    }

    public Integer getNumberOfFlows() {
        return this.numberOfFlows;
    }

    public List<Field> getFields() {
        return this.fields;
    }
}
