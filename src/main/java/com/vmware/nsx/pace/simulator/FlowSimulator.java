/*
 * Command-line entry that reads a flow specification and a datacenter config from the two JSON
 * files named on the command line, then prints every generated flow with its toString, one per
 * line. The run time is taken once, before any descriptor is planned, so all descriptors share it
 * as the base for relative times. Descriptors are planned and generated one at a time, so if a
 * later one fails, the flows of earlier ones have already been printed.
 */
package com.vmware.nsx.pace.simulator;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.nsx.pace.simulator.plan.controller.FlowDescriptor;
import com.vmware.nsx.pace.simulator.plan.controller.FlowSpecification;
import com.vmware.nsx.pace.simulator.plan.controller.GlobalSpecMetadata;
import com.vmware.nsx.pace.simulator.plan.service.FlowPlanService;

import java.io.File;
import java.io.IOException;
import java.time.Instant;

/**
 * Reads a flow specification and a datacenter config, and prints the generated flows, one line a
 * flow.
 */
public class FlowSimulator {

    public static void main(String[] args) {
        // Exit code 2 marks wrong usage; exit code 1, below, marks a failure while reading or
        // generating.
        if (args.length != 2) {
            System.err.println("Usage: FlowSimulator <flow-spec.json> <datacenter.json>");
            System.exit(2);
        }
        try {
            ObjectMapper mapper = new ObjectMapper();
            FlowSpecification specification = mapper.readValue(new File(args[0]), FlowSpecification.class);
            DatacenterConfig datacenterConfig = mapper.readValue(new File(args[1]), DatacenterConfig.class);
            GlobalSpecMetadata globalSpecMetadata = GlobalSpecMetadata.builder()
                    .globalSimulatorRunTimeInEpochSecond(Instant.now().getEpochSecond())
                    .build();
            FlowPlanService flowPlanService = new FlowPlanService();
            for (FlowDescriptor descriptor : specification.getDescriptors()) {
                flowPlanService.generateFlows(flowPlanService.createFlowPlan(descriptor, globalSpecMetadata),
                        datacenterConfig).forEach(System.out::println);
            }
        } catch (IOException | RuntimeException e) {
            // Only the message is printed, with no stack trace.
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
