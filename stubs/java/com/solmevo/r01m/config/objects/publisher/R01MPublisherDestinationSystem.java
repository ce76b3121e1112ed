/* Stand-in for the r01m model: a configured destination publisher system. */
package com.solmevo.r01m.config.objects.publisher;

public class R01MPublisherDestinationSystem
extends R01MPublisherSystem
{
}
