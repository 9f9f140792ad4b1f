/*
 * Top level of the flow plan, holding a list of FlowDescriptor entries. It is read from JSON with
 * unknown properties ignored, so extra keys do not fail parsing, and it is written without null
 * members.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlowSpecification {

    List<FlowDescriptor> descriptors;

    @lombok.Builder

    public FlowSpecification(final List<FlowDescriptor> descriptors) {
        this.descriptors = descriptors;
    }

    public FlowSpecification() {
    }

    public List<FlowDescriptor> getDescriptors() {
        return this.descriptors;
    }

}
