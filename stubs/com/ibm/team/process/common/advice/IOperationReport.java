// Stand-in for the process API's report of an operation (no registry serves that API).
package com.ibm.team.process.common.advice;

public interface IOperationReport {
}
