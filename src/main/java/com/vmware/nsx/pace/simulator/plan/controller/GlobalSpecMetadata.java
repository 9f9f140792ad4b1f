/*
 * Carries the simulator run time in epoch seconds, which the interval generators add their
 * relative offsets to; the constructor is package-private, so outside code uses the Lombok
 * builder.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

public class GlobalSpecMetadata {

    Long globalSimulatorRunTimeInEpochSecond;

    @lombok.Builder

    GlobalSpecMetadata(final Long globalSimulatorRunTimeInEpochSecond) {
        this.globalSimulatorRunTimeInEpochSecond = globalSimulatorRunTimeInEpochSecond;
    }


    public Long getGlobalSimulatorRunTimeInEpochSecond() {
        return this.globalSimulatorRunTimeInEpochSecond;
    }
}
