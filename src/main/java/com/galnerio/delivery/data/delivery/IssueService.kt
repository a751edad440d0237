/*
 * Interface declaring no members, in the delivery data package.
 */
package com.galnerio.delivery.data.delivery

interface IssueService
