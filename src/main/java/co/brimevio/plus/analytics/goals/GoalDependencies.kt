/*
 * Groups a message sender and goal tracker for the goal handlers to use.
 */
package co.brimevio.plus.analytics.goals

import co.brimevio.plus.analytics.reach.GoalTracker
import co.brimevio.plus.messaging.MessageSender2

class GoalDependencies(val postOffice: MessageSender2, val goalManager: GoalTracker)
