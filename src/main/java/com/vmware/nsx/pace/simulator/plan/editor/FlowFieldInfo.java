/*
 * Wraps one field name in a mutable Lombok bean with both constructors, accessors and a builder.
 */
package com.vmware.nsx.pace.simulator.plan.editor;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@lombok.Builder
public class FlowFieldInfo {
    String fieldName;
}
