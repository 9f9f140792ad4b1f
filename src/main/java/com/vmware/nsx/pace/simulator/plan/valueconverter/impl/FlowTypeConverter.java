/*
 * Turns a string into a Flow.RecordType through that type's valueOf lookup, with no trimming or
 * case folding beforehand.
 */
package com.vmware.nsx.pace.simulator.plan.valueconverter.impl;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.valueconverter.ValueConverter;

public class FlowTypeConverter implements ValueConverter<String, Flow.RecordType> {

   @Override
   public Flow.RecordType convert(String element) {
      return Flow.RecordType.valueOf(element);
   }
}
