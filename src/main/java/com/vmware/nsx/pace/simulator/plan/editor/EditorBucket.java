/*
 * Groups a datacenter configuration, a value selector and the flow field it applies to. Lombok
 * generates constructors, getters, setters and a builder, and no field is checked.
 */
package com.vmware.nsx.pace.simulator.plan.editor;

import com.vmware.nsx.pace.simulator.DatacenterConfig;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

// Simple pojo to hold value selector and related metadata
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@lombok.Builder
public class EditorBucket {
    DatacenterConfig datacenterConfig;
    ValueSelector valueSelector;
    FlowFieldInfo fieldInfo;
}
