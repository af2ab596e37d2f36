package com.welritec.anybuddy.network.models

/**
 * The signed-in user's employee record. Both fields are null until the user has saved them.
 */
data class EmployeeDetails(val email: String?,
                           val employeeNumber: String?)
