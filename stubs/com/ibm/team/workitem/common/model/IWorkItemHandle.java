// Stand-in for the work item API's handle of a work item (no registry serves that API).
package com.ibm.team.workitem.common.model;

public interface IWorkItemHandle {
}
